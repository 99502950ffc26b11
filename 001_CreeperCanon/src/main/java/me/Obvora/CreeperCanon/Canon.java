/*
 * Turns signs into creeper launchers. onSign checks permission and gives a colored header to a
 * sign whose first line reads [Creeper] and whose second line names a known type. onClick spawns a
 * creeper above a player who clicks such a sign, launches it upward and gives it a type-specific
 * colored name. onCreeperDamage reads that name to cancel or keep particular damage causes. The
 * header written by onSign is the exact text onClick compares against, and the names set by
 * onClick are the exact text onCreeperDamage compares against, so any change of color or spelling
 * must be made in both places.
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

//Creeper sign listener
public class Canon implements Listener {
	
	//Sign making event
	@EventHandler
	public void onSign(SignChangeEvent e) {
		
		Player player =e.getPlayer();
		
			//Creeper Sign script
			if (e.getLine(0).equalsIgnoreCase("[Creeper]")) {
				
				//Check for permission
				if (!player.hasPermission("creepersign.create") && !player.isOp()) {
					// A player without the create permission who is not op gets all four lines
					// overwritten with a refusal, so the sign can never match the header onClick
					// looks for.
					e.setLine(0, ChatColor.DARK_GREEN + "BLOCKED");
					e.setLine(1, ChatColor.GREEN + "You don't");
					e.setLine(2, ChatColor.DARK_RED + "have");
					e.setLine(3, ChatColor.RED + "permission");
					player.sendMessage(ChatColor.RED + "You can't create a creeper sign");
					
					//Creation of NORMAL creeper sign
				}else if(e.getLine(1).equalsIgnoreCase("NORMAL")) {
					// Only a recognized type on the second line gets the colored header. Any other
					// word leaves the plain [Creeper] text, which onClick's color-sensitive
					// comparison will not match. The type word itself stays as typed, and onClick
					// reads it again.
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: NORMAL)");
					
					//Creation of STRONG creeper sign
				}else if (e.getLine(1).equalsIgnoreCase("STRONG")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: STRONG)");
					
					//Creation of STRONGEST creeper sign
				}else if (e.getLine(1).equalsIgnoreCase("STRONGEST")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: STRONGEST)");
					
					//Creation of FIRE creeper sign
				}else if (e.getLine(1).equalsIgnoreCase("FIRE")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: FIRE)");
					
					//Creation of STUPID creeper sign
				}else if (e.getLine(1).equalsIgnoreCase("STUPID")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: STUPID)");
				
					//Creation of JOKER creeper sign
				}else if (e.getLine(1).equalsIgnoreCase("JOKER")) {
					e.setLine(0, ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]");
					player.sendMessage(ChatColor.GREEN + "Successfuly created a Creeper sign (Creeper type: JOKER)");
				}
			}
	}
	
	//Click event
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		
		//Only clicks on signs are handled
		if (e.getClickedBlock() == null || !(e.getClickedBlock().getState() instanceof Sign)) {
			return;
		}
		
		// The cast is reached only after the null and instanceof checks above; clicking air gives
		// a null block and returns early.
		Sign s=(Sign) e.getClickedBlock().getState();
		Player p=e.getPlayer();
		World w=p.getWorld();
		// The creeper appears three blocks above the player's feet, not at the sign.
		Location loc=p.getLocation().add(0,3,0);
		
		//Creeper sign Click script
		if (s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "Creeper" + ChatColor.DARK_GREEN + "]")) {
			
			//Permission Check
			if(!p.hasPermission("creepersign.use") && !p.isOp()) {
				p.sendMessage(ChatColor.RED + "You don't have permission to spawn a creeper");
				
			//NORMAL creeper is spawned
			}else if(s.getLine(1).equalsIgnoreCase("NORMAL")){
				// Each type gets an upward launch of 1.2 (NORMAL, STRONG, STRONGEST, FIRE) or 1.8
				// (STUPID, JOKER) and a colored custom name, which onCreeperDamage later uses to
				// choose its rules.
				Entity cre=w.spawnEntity(loc, EntityType.CREEPER);
				cre.setVelocity(new Vector(0,1.2,0));
				cre.setCustomName(ChatColor.BLUE + "NormalCreeper");
				
			//STRONG creeper is spawned
			}else if(s.getLine(1).equalsIgnoreCase("STRONG")){
				Entity cre=w.spawnEntity(loc, EntityType.CREEPER);
				cre.setVelocity(new Vector(0,1.2,0));
				cre.setCustomName(ChatColor.GREEN + "StrongCreeper");
				
			//STRONGEST creeper is spawned
			}else if(s.getLine(1).equalsIgnoreCase("STRONGEST")){
				Entity cre=w.spawnEntity(loc, EntityType.CREEPER);
				cre.setVelocity(new Vector(0,1.2,0));
				cre.setCustomName(ChatColor.DARK_GREEN + "StrongestCreeper");
				
			//FIRE creeper is spawned
			}else if(s.getLine(1).equalsIgnoreCase("FIRE")){
				Entity cre=w.spawnEntity(loc, EntityType.CREEPER);
				cre.setVelocity(new Vector(0,1.2,0));
				cre.setCustomName(ChatColor.RED + "FireCreeper");
				// FIRE creepers start burning for 10 ticks, half a second at 20 ticks per second.
				cre.setFireTicks(10);
				
			//STUPID creeper is spawned
			}else if(s.getLine(1).equalsIgnoreCase("STUPID")){
				Entity cre=w.spawnEntity(loc, EntityType.CREEPER);
				cre.setVelocity(new Vector(0,1.8,0));
				cre.setCustomName(ChatColor.LIGHT_PURPLE + "StupidCreeper");
				
			//JOKER creeper is spawned
			}else if(s.getLine(1).equalsIgnoreCase("JOKER")){
				Entity cre=w.spawnEntity(loc, EntityType.CREEPER);
				cre.setVelocity(new Vector(0,1.8,0));
				cre.setCustomName(ChatColor.DARK_PURPLE + "JokerCreeper");
			}
		}
	}
	
	
	//Damage taken event
	@EventHandler
	public void onCreeperDamage(EntityDamageEvent e) {
		
		//Only named creepers are handled
		if (e.getEntity() instanceof Creeper && e.getEntity().getCustomName() != null) {
			//NORMAL creeper properties
			if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.BLUE + "NormalCreeper")) {
				
				// Fall damage is marked not cancelled, so NORMAL creepers take it like ordinary
				// ones.
				if (e.getCause()==DamageCause.FALL) {
					e.setCancelled(false);
					
				}
				
			//STRONG creeper properties (Creepers with custom names "StrongCreeper" and "JokerCreeper" will have these properties)	
			}else if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.GREEN + "StrongCreeper") 
					|| e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.DARK_PURPLE + "JokerCreeper")) {
				
				// STRONG and JOKER creepers ignore fall damage from landing after their launch.
				if (e.getCause()==DamageCause.FALL) {
					e.setCancelled(true);
					
				}
			//STRONGEST creeper properties
			}else if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.DARK_GREEN + "StrongestCreeper")) {
				
				// STRONGEST creepers ignore falls and show the heart effect on landing. Fire,
				// burning, lava and magic damage are also cancelled, and every other cause passes
				// unchanged.
				if (e.getCause()==DamageCause.FALL) {
					e.setCancelled(true);
					e.getEntity().playEffect(EntityEffect.WOLF_HEARTS);
					
				}else if (e.getCause()==DamageCause.FIRE) {
					e.setCancelled(true);
					
				}else if (e.getCause()==DamageCause.FIRE_TICK) {
					e.setCancelled(true);
					
				}else if (e.getCause()==DamageCause.LAVA) {
					e.setCancelled(true);
					
				}else if (e.getCause()==DamageCause.MAGIC) {
					e.setCancelled(true);
					
				}
			//FIRE creeper properties
			}else if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.RED + "FireCreeper")) {
				
				// FIRE creepers ignore falls and block explosions, a melee hit relights them for
				// 10 ticks, and burn damage is kept.
				if (e.getCause()==DamageCause.FALL) {
					e.setCancelled(true);
					
				}else if (e.getCause()==DamageCause.ENTITY_ATTACK) {
					e.getEntity().setFireTicks(10);
					
				}else if (e.getCause()==DamageCause.FIRE_TICK) {
					e.setCancelled(false);
					
				}else if (e.getCause()==DamageCause.BLOCK_EXPLOSION) {
					e.setCancelled(true);
					
				}
			//STUPID creeper properties
			}else if (e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "StupidCreeper")) {
				
				// STUPID creepers, launched hardest, keep their fall damage.
				if (e.getCause()==DamageCause.FALL) {
					e.setCancelled(false);
					
				}
			}
		}

	} 
	
	
}
