// Stand-in for Minecraft's NbtCompound, holding ints only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	public final Map<String, Integer> values = new HashMap<>();

	public int method_10550(String key) {
		return values.getOrDefault(key, 0);
	}
}
