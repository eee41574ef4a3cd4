// Stand-in for Minecraft's Registry: entries by id, null for an id nothing registered.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	public final Map<class_2960, T> entries = new HashMap<>();

	public T method_10223(class_2960 id) {
		return entries.get(id);
	}
}
