/*
 * Listener with no handlers, so registering it in Main adds no event handling.
 */
package me.Obvora.CreeperCanon.Shop;

import org.bukkit.event.Listener;

public class Economy implements Listener {

}
