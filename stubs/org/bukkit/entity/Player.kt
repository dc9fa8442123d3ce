// Stand-in for the Bukkit API.
package org.bukkit.entity

import org.bukkit.attribute.Attribute
import org.bukkit.attribute.AttributeInstance
import org.bukkit.command.CommandSender

class Player(name: String, var health: Double, val permission: String?) : CommandSender(name) {
    fun damage(amount: Double) {
        health = maxOf(0.0, health - amount)
    }

    fun hasPermission(p: String) = p == permission

    /**
     * Always 20.0, unlike Bukkit's per-player max health.
     */
    fun getAttribute(a: Attribute) = AttributeInstance(20.0)
}
