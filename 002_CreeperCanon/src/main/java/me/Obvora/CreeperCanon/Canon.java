/*
 * Turns signs into creeper launchers. onSign stamps a colored [Creeper] header on signs whose
 * first line is [Creeper] and whose second line names one of four types. onClick spawns and
 * launches a named creeper when a player clicks such a sign. onCreeperDamage reads the creeper's
 * custom name to cancel chosen damage causes for each type. The colored header and the custom
 * names are the only link between the handlers, so each string must stay identical wherever it
 * appears.
 */
package me.Obvora.CreeperCanon;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class Canon implements Listener {
	
	@EventHandler
	public void onSign (SignChangeEvent e) {
		Player player = e.getPlayer();
		// The check ignores case, so "[creeper]" also qualifies; signs with any other first line
		// are left untouched.
		if(e.getLine(0).equalsIgnoreCase("[Creeper]")) {
			// Either the permission or operator status is enough.
			if(player.hasPermission("creepersign.create") || player.isOp()) {
				if(e.getLine(1).equalsIgnoreCase("NORMAL")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: NORMAL)");
				}else if(e.getLine(1).equalsIgnoreCase("STRONG")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: STRONG)");
				}else if(e.getLine(1).equalsIgnoreCase("STRONGEST")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: STRONGEST)");
				}else if(e.getLine(1).equalsIgnoreCase("FIRE")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: FIRE)");
				}
			}else {
				// All four lines are overwritten, which also removes the "[Creeper]" header so
				// this sign cannot act as a launcher.
				e.setLine(0, ChatColor.DARK_GREEN + "BLOCKED");
				e.setLine(1, ChatColor.GREEN + "You don't");
				e.setLine(2, ChatColor.DARK_RED + "have");
				e.setLine(3, ChatColor.RED + "permission");
				
				player.sendMessage(ChatColor.RED + "You can't create a creeper sign");
			}
		}
		
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		// Only sign clicks are of interest
		if (e.getClickedBlock() == null || !(e.getClickedBlock().getState() instanceof Sign)) {
			return;
		}
		final Sign s = (Sign) e.getClickedBlock().getState();
		final Player p = e.getPlayer();
		final World w = p.getWorld();
		
		// The spawn point is three blocks above the clicking player, not at the sign; a player at
		// y=64 gives a spawn at y=67.
		final Location loc = p.getLocation().add(0, 3, 0);
		
		// Must equal the header onSign writes; plain typed text fails because it lacks the color
		// codes.
		if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]")) {
			if(p.hasPermission("creepersign.use") || p.isOp()) {
				if(s.getLine(1).equalsIgnoreCase("NORMAL")) {
					Entity cre = w.spawnEntity(loc, EntityType.CREEPER);
					// An upward velocity of 1.2 launches the creeper; its landing produces the
					// FALL damage that onCreeperDamage handles per type.
					cre.setVelocity(new Vector(0.0, 1.2, 0.0));
					// The custom name carries the type to onCreeperDamage, which matches on this
					// exact colored string.
					cre.setCustomName(ChatColor.BLUE + "NormalCreeper");
					
				}else if(s.getLine(1).equalsIgnoreCase("STRONG")) {
					Entity cre = w.spawnEntity(loc, EntityType.CREEPER);
					cre.setVelocity(new Vector(0.0, 1.2, 0.0));
					cre.setCustomName(ChatColor.GREEN + "StrongCreeper");
				}else if(s.getLine(1).equalsIgnoreCase("STRONGEST")) {
					Entity cre = w.spawnEntity(loc, EntityType.CREEPER);
					cre.setVelocity(new Vector(0.0, 1.2, 0.0));
					cre.setCustomName(ChatColor.DARK_GREEN + "StrongestCreeper");
				}else if(s.getLine(1).equalsIgnoreCase("FIRE")) {
					Entity cre = w.spawnEntity(loc, EntityType.CREEPER);
					cre.setVelocity(new Vector(0.0, 1.2, 0.0));
					cre.setCustomName(ChatColor.RED + "FireCreeper");
					// Sets the creeper burning briefly; onCreeperDamage cancels FIRE_TICK for
					// FireCreeper, so the burning does not hurt it.
					cre.setFireTicks(10);
				}
			}else {
				p.sendMessage(ChatColor.RED + "You don't have permission to spawn a creeper");
			}
		}
	}
	
	@EventHandler
	public void onCreeperDamage(EntityDamageEvent e) {
		// Creepers without a custom name are skipped before any string comparison, so
		// equalsIgnoreCase is never called on a null name.
		if(e.getEntity() instanceof Creeper && e.getEntity().getCustomName() != null) {
			if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.BLUE + "NormalCreeper")) {
				// NormalCreeper's fall damage is left uncancelled, so it takes landing damage.
				if(e.getCause().equals(DamageCause.FALL)) {
					e.setCancelled(false);
				}
				
			}else	if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.GREEN + "StrongCreeper")) {
				if(e.getCause().equals(DamageCause.FALL)) {
					e.setCancelled(true);
				}
				
			}else	if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.DARK_GREEN + "StrongestCreeper")) {
				// StrongestCreeper ignores falling, fire, burning, lava and magic damage, and
				// shows hearts on a cancelled fall.
				if(e.getCause().equals(DamageCause.FALL)) {
					e.setCancelled(true);
					e.getEntity().playEffect(EntityEffect.WOLF_HEARTS);
					
				}else if(e.getCause().equals(DamageCause.FIRE)) {
					e.setCancelled(true);
					
				}else if(e.getCause().equals(DamageCause.FIRE_TICK)) {
					e.setCancelled(true);
					
				}else if(e.getCause().equals(DamageCause.LAVA)) {
					e.setCancelled(true);
					
				}else if(e.getCause().equals(DamageCause.MAGIC)) {
					e.setCancelled(true);
				}
				
			}else	if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.RED + "FireCreeper")) {
				if(e.getCause().equals(DamageCause.FALL)) {
					e.setCancelled(true);
					
				}else if(e.getCause().equals(DamageCause.ENTITY_ATTACK)) {
					// A melee hit re-ignites the FireCreeper without cancelling the hit, so the
					// attack damage still applies while the resulting burn is cancelled below.
					e.getEntity().setFireTicks(10);
					
				}else if(e.getCause().equals(DamageCause.FIRE_TICK)) {
					e.setCancelled(true);
					
				}else if(e.getCause().equals(DamageCause.BLOCK_EXPLOSION)) {
					e.setCancelled(true);
				}
			}
		}
	}
	
	
}
