/*
 * Holds one SpecialVariant configuration, set at construction and exposed as a read-only property.
 */
package app.tasks

import app.ai.SpecialVariant

class ConfigurationHolder(val configuration: SpecialVariant)
