// Stand-in for Fabric API's ServerLivingEntityEvents, of which the mod uses MOB_CONVERSION.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1308;

public final class ServerLivingEntityEvents {
	public static final Event<MobConversion> MOB_CONVERSION = new Event<>(listeners -> (previous, converted, keepEquipment) ->
			listeners.forEach(l -> l.onConversion(previous, converted, keepEquipment)));

	@FunctionalInterface
	public interface MobConversion {
		void onConversion(class_1308 previous, class_1308 converted, boolean keepEquipment);
	}
}
