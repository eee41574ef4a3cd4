/*
 * Client entry point whose initializer is empty, so the client side registers nothing.
 */
package com.ixtato;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Mod1Client implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
