/*
 * Pairs a Person with a Long timeMs. Its toString prints it as Frame.
 */
package app.scoring

import com.qualarel.inference.model.Person

data class TimedPerson(val person: Person, val timeMs: Long) {

    override fun toString(): String = "Frame(person=$person, timeMs=$timeMs)"
}
