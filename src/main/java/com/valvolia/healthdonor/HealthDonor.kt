/*
 * On enable, writes the default config and hands the healthdonor command to HealthDonorExecutor.
 */
package com.valvolia.healthdonor

import org.bukkit.plugin.java.JavaPlugin

class HealthDonor : JavaPlugin() {
    override fun onEnable() {
        saveDefaultConfig()
        this.getCommand("healthdonor").executor = HealthDonorExecutor(this)
    }
}
