package com.bumptech.glide

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Keeps one key per back stack entry for its saveable state. The key survives process death in
 * the entry's SavedStateHandle; when the entry's ViewModelStore is cleared, its state is removed.
 */
class EntryIdViewModel(handle: SavedStateHandle) : ViewModel() {
    private val idKey = "SaveableStateHolder_BackStackEntryKey"

    val id: UUID = handle.get<UUID>(idKey) ?: UUID.randomUUID().also { handle[idKey] = it }

    lateinit var saveableStateHolderRef: WeakReference<SaveableStateHolder>

    override fun onCleared() {
        super.onCleared()
        saveableStateHolderRef.get()?.removeState(id)
        saveableStateHolderRef.clear()
    }
}
