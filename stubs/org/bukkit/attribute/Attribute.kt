// Stand-in for the Bukkit API.
package org.bukkit.attribute

enum class Attribute { GENERIC_MAX_HEALTH }

class AttributeInstance(val value: Double)
