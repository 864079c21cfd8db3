package usecases

import com.meldetor.appcompose.api.model.NameAndId
import valdedex.ValdeDexApi

/**
 * Loads every rhythm the catalogue can be filtered by.
 */
class GetAllRhythmsUseCase(private val api: ValdeDexApi) {
    suspend operator fun invoke(): List<NameAndId> = api.getRhythms()
}
