// Stand-in for Minecraft's ZombieVillagerEntity: a hostile mob whose cure turns it into a villager.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1641 extends class_1588 {
	public static final class_1299<class_1641> TYPE = new class_1299<>(0.6f, 1.95f);

	public class_1641(class_1937 world, String name) {
		super(TYPE, world, name);
	}

	/** The cure finishes: a villager of the same name takes its place in the world. */
	public class_1646 finishCure() {
		// The profession is always none, while Minecraft keeps the zombie's villager data.
		class_1646 villager = new class_1646(method_37908(), method_5477().getString(), class_3852.field_17051);
		villager.x = x;
		villager.y = y;
		villager.z = z;
		method_37908().entities.set(method_37908().entities.indexOf(this), villager);
		ServerLivingEntityEvents.MOB_CONVERSION.invoker().onConversion(this, villager, false);
		return villager;
	}
}
