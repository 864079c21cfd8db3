package ui.confetti

/**
 * Settings used for the physics calculations of a confetti particle (BouncingBitmap keeps one).
 */
class PhysicsSettings
