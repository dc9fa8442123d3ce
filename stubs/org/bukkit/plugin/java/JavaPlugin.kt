// Stand-in for the Bukkit API.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Bukkit
import org.yaml.snakeyaml.Yaml

class FileConfiguration(val values: Map<String, Any>) {
    fun getBoolean(key: String) = values[key] == true
}

abstract class JavaPlugin {
    lateinit var dataFolder: File
    /**
     * Reads only the file; Bukkit also applies bundled defaults.
     */
    val config by lazy { FileConfiguration(Yaml().load(File(dataFolder, "config.yml").readText())) }

    abstract fun onEnable()

    fun saveDefaultConfig() {
        dataFolder.mkdirs()
        val file = File(dataFolder, "config.yml")
        if (!file.exists()) file.writeBytes(javaClass.getResourceAsStream("/config.yml").readBytes())
    }

    fun getCommand(name: String) = Bukkit.commands[name]!!
}
