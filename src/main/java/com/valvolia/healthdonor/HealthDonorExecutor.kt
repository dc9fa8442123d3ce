/*
 * Lets a player give up their own health to refill another online player up to that player's
 * max-health attribute value. onCommand requires a Player sender, exactly one argument and the
 * hd.donate permission, then looks up the target by name and turns away missing or already-full
 * targets. Two config flags read through pl steer the rest: onlyRequiredHearts takes only the
 * missing amount from the donor, otherwise the donor loses all current health, and
 * broadcastMessage decides whether the whole server is told.
 */
package com.valvolia.healthdonor

import org.bukkit.Bukkit
import org.bukkit.ChatColor
import org.bukkit.attribute.Attribute
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

class HealthDonorExecutor(val pl: HealthDonor) : CommandExecutor {
    override fun onCommand(cs: CommandSender, cmd: Command, label: String, args: Array<out String>): Boolean {
        if (cs is Player) {
            when (args.size) {
                1 -> {
                    if (cs.hasPermission("hd.donate")) {
                        val name: String = args[0]
                        val p: Player? = Bukkit.getPlayer(name)
                        if (p == null) {
                            cs.sendMessage(ChatColor.RED.toString() + "That player is not available")
                            return true
                        }

                        val maxHealth = p.getAttribute(Attribute.GENERIC_MAX_HEALTH).value
                        // Exact double comparison against the attribute value; any shortfall,
                        // however small, allows a donation.
                        if (p.health == maxHealth) {
                            cs.sendMessage(ChatColor.RED.toString() + "That player doesn't need a donation.")
                            return true
                        }

                        if (pl.config.getBoolean("onlyRequiredHearts")) {
                            // The donor gives only the missing health; if they don't have enough, they die
                            val healthNeeded = maxHealth - p.health
                            // Example: max 20, target at 6, so 14 is needed; a donor with 10 is
                            // set to 0 and the target still ends at 20.
                            if (cs.health < healthNeeded) {
                                cs.health = 0.0
                                p.health = maxHealth
                            } else {
                                cs.damage(healthNeeded)
                                p.health = maxHealth
                            }
                        } else {
                            // The donor takes damage equal to all current health, however little
                            // the target was missing.
                            cs.damage(cs.health)
                            p.health = maxHealth
                        }

                        if(pl.config.getBoolean("broadcastMessage")) {
                            Bukkit.broadcastMessage(ChatColor.DARK_RED.toString() + "[" +
                                    ChatColor.RED + "HealthDonor" +
                                    ChatColor.DARK_RED + "] - " + cs.name +
                                    " has donated their health to " + p.name)
                        }
                        return true
                    }
                }
                else -> {
                    cs.sendMessage(ChatColor.RED.toString() + "Correct usage: /hd <player>")
                    return true
                }
            }
        }
        // Non-players and players without hd.donate end here; returning false makes Bukkit send the
        // command's usage text.
        return false
    }
}
