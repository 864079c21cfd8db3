/*
 * Maps a case index and one untyped argument to a result: each branch casts p1 to the type it
 * expects, then returns a value, or returns Unit when the branch runs only for its side effect. A
 * cast that does not match throws ClassCastException, so each index must be paired with its
 * argument type. Branches 11 and 12 fold an Either with two PlaylistMapperLambda instances and
 * cast the outcome to StreamSource.
 */
package app.tempo

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.insets.InsetterBuilder
import app.insets.dsl.InsetterExtensions
import app.navigation.NavigationDestination
import app.navigation.NavigationOptionsBuilder
import app.navigation.viewmodel.SavedStateEntryViewModel
import app.status.ItemStatus
import app.status.StatusItem
import app.stream.Stream
import app.stream.internal.EmptyStream
import app.stream.source.StreamSource
import trim.MappingFunction
import app.pose.Either
import app.pose.Option

// Kinds of PlaylistMapperLambda that no caller builds (PlaylistTempoModel builds 1, 2 and 3; 14-17 only by 11/12,
// built by no one), with the former last branch. Moved verbatim; this file stays out of the build.
private fun PlaylistMapperLambdaUncalledKinds(caseIndex: Int, p1: Any?): Any? {
        return when (caseIndex) {
            // Only strictly positive values give true: 3 gives true, while 0 and -2 give false.
            0 -> (p1 as Int) > 0
            4 -> {
                // The cast is the only check here, so a non-Boolean argument throws before Unit is
                // returned.
                p1 as Boolean
                Unit
            }
            // Any status other than NONE counts as set.
            5 -> (p1 as StatusItem).status != ItemStatus.NONE
            6 -> SavedStateEntryViewModel((p1 as CreationExtras).createSavedStateHandle())
            7 -> (p1 as NavigationDestination).details.id
            8 -> {
                (p1 as NavigationOptionsBuilder).singleTop = true
                Unit
            }
            9 -> {
                val destination = p1 as NavigationDestination
                val parent = destination.parent
                // The parent is returned only when this destination is the parent's start
                // destination. With a parent start id of 5, destination id 5 gives the parent, id
                // 6 gives null, and a destination with no parent gives null.
                if (parent != null && parent.graphDetails.startDestinationId == destination.details.id) parent else null
            }
            10 -> {
                val destination = p1 as NavigationDestination
                val parent = destination.parent
                if (parent != null && parent.graphDetails.startDestinationId == destination.details.id) parent else null
            }
            11 -> (p1 as Either<*, *>).fold(PlaylistMapperLambda(16), PlaylistMapperLambda(17)) as StreamSource<*>
            12 -> (p1 as Either<*, *>).fold(PlaylistMapperLambda(14), PlaylistMapperLambda(15)) as StreamSource<*>
            13 -> Either.Right(p1)
            14 -> EmptyStream.INSTANCE
            15 -> Stream.just(p1)
            16 -> Stream.just(p1)
            17 -> EmptyStream.INSTANCE
            18 -> (p1 as Either<*, *>) is Either.Right<*>
            19 -> Either.Right(p1)
            20 -> Either.Left(p1 as Throwable)
            21 -> (p1 as Either<*, *>) is Either.Left<*>
            // Null entries do not count as true, and an empty list gives false.
            22 -> (p1 as List<Boolean?>).any { it == true }
            23 -> p1.toString()
            24 -> Unit
            25 -> true
            26 -> false
            27 -> (p1 as Option<*>) is Option.Some<*>
            // This casts straight to Option.Some, so a None argument throws; branch 27 is the
            // matching test.
            28 -> (p1 as Option.Some<*>).value
            else -> {
                InsetterExtensions.applyInsets(p1 as InsetterBuilder, MappingFunction(2))
                Unit
            }
        }
}
