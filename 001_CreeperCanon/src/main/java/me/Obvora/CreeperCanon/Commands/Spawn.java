/*
 * Empty class with no members, holding no state or behavior at all.
 */
package me.Obvora.CreeperCanon.Commands;

public class Spawn {

}
