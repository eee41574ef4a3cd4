// Stand-in for Minecraft's VillagerEntity: a mob with a profession.
package net.minecraft;

public class class_1646 extends class_1308 {
	public static final class_1299<class_1646> TYPE = new class_1299<>(0.6f, 1.95f);
	private final class_3850 data;

	public class_1646(class_1937 world, String name, class_3852 profession) {
		super(TYPE, world, name);
		this.data = new class_3850(profession);
	}

	public class_3850 method_7231() {
		return data;
	}
}
