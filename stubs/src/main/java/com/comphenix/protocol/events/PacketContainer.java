// Stand-in for ProtocolLib's PacketContainer: a packet's fields, kept per field type in the order
// of the packet's own fields.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;
import java.util.*;

public class PacketContainer {
	private final PacketType type;
	private final Map<Class<?>, List<Object>> fields = new LinkedHashMap<>();

	public PacketContainer(PacketType type) {
		this.type = type;
	}

	public PacketType getType() {
		return type;
	}

	public <T> StructureModifier<T> getSpecificModifier(Class<T> fieldType) {
		return new StructureModifier<>(fields.computeIfAbsent(fieldType, t -> new ArrayList<>()));
	}

	/**
	 * This stub ignores index and keys the field by the given enum class; ProtocolLib uses the
	 * index to find the packet's own enum field.
	 */
	public <T extends Enum<T>> StructureModifier<T> getEnumModifier(Class<T> enumClass, int index) {
		return getSpecificModifier(enumClass);
	}

	public StructureModifier<String> getStrings() {
		return getSpecificModifier(String.class);
	}

	public StructureModifier<Integer> getIntegers() {
		return getSpecificModifier(Integer.class);
	}

	public StructureModifier<UUID> getUUIDs() {
		return getSpecificModifier(UUID.class);
	}

	public StructureModifier<int[]> getIntegerArrays() {
		return getSpecificModifier(int[].class);
	}

	public StructureModifier<EnumWrappers.ScoreboardAction> getScoreboardActions() {
		return getSpecificModifier(EnumWrappers.ScoreboardAction.class);
	}

	public String toString() {
		StringBuilder s = new StringBuilder(type.toString());
		fields.forEach((t, v) -> s.append(' ').append(t.getSimpleName()).append(Arrays.deepToString(v.toArray())));
		return s.toString();
	}
}
