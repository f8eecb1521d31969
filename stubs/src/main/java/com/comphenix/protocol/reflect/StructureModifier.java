// Stand-in for ProtocolLib's StructureModifier: reads and writes the fields of one type of a
// packet by index.
package com.comphenix.protocol.reflect;

import java.util.List;

public class StructureModifier<TField> {
	private final List<Object> values;

	public StructureModifier(List<Object> values) {
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public TField read(int index) {
		return index < values.size() ? (TField) values.get(index) : null;
	}

	public StructureModifier<TField> write(int index, TField value) {
		while (values.size() <= index)
			values.add(null);
		values.set(index, value);
		return this;
	}
}
