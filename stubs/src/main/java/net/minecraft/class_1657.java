// Stand-in for Minecraft's PlayerEntity: chat lines, and the attack and right-click that fire
// Fabric API's callbacks.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public abstract class class_1657 extends class_1309 {
	public class_1657(class_1299<?> type, class_1937 world, String name) {
		super(type, world, name);
	}

	public abstract void method_7353(class_2561 message, boolean overlay);

	/** Attacks the entity; PASS lets the attack go on. */
	public class_1269 attack(class_1297 target) {
		// This only fires the callback, and no damage follows a PASS, unlike Minecraft.
		return AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, new class_3966());
	}

	/** Right-clicks the entity with the main hand; SUCCESS ends the click's handling. */
	public class_1269 interact(class_1297 target) {
		return UseEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, new class_3966());
	}
}
