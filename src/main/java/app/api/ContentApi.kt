package app.api

/**
 * Retrofit interface built on the content base URL (app/player/RepositoryFactory kind 8). No caller
 * calls a member of it yet, so it declares none.
 */
interface ContentApi
