/*
 * Empty class with no members; Main registers the Shop Buy class instead.
 */
package me.Obvora.CreeperCanon.Commands;

public class Buy {

}
