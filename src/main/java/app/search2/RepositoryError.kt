package app.search2

import app.error.ErrorWrapper

/** The failure of a repository read, as app.errors.mapError makes it. */
typealias RepositoryError = ErrorWrapper
