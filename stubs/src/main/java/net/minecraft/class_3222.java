// Stand-in for Minecraft's ServerPlayerEntity: chat lines go as packets through its network handler.
package net.minecraft;

public class class_3222 extends class_1657 {
	public static final class_1299<class_3222> TYPE = new class_1299<>(0.6f, 1.8f);
	public final class_3244 field_13987 = new class_3244();

	public class_3222(class_3218 world, String name) {
		super(TYPE, world, name);
	}

	@Override
	public void method_7353(class_2561 message, boolean overlay) {
		field_13987.method_14364(new class_7439(message, overlay));
	}
}
