// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public class class_1799 {
	private final class_1792 item;
	private int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public static class_1799 empty() {
		return new class_1799(null, 0);
	}

	public int getCount() {
		return count;
	}

	/**
	 * Empty stacks never match here; Minecraft's match air.
	 */
	public boolean method_31574(class_1792 other) {
		return count > 0 && item == other;
	}

	public void method_7934(int amount) {
		count = Math.max(0, count - amount);
	}
}
