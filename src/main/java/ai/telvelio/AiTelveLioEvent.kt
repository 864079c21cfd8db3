package ai.telvelio

import app.sync.Action

/**
 * An event of the AI song recommendations screen.
 */
interface AiTelveLioEvent : Action
