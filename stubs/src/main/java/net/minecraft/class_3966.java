// Stand-in for Minecraft's EntityHitResult, a callback parameter only.
package net.minecraft;

public class class_3966 {
}
