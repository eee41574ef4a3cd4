// Stand-in for Minecraft's MobEntity: a living entity with a look control.
package net.minecraft;

public class class_1308 extends class_1309 {
	private final class_1333 lookControl = new class_1333();

	public class_1308(class_1299<?> type, class_1937 world, String name) {
		super(type, world, name);
	}

	public class_1333 method_5988() {
		return lookControl;
	}
}
