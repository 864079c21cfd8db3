package app.injection3

import alignment.Alignment
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import callbacks.BoundCallback
import kotlinx.coroutines.channels.Channel
import com.qualarel.zumba.R
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import core.RuntimeExtras
import core.WorkSpecification
import crypto.KeyTemplateHolder
import crypto.KeysetInfoUtil
import crypto.KeysetTool
import encoding.Hex
import executors.WorkTaskExecutor
import foreground.ForegroundWorkProcessor
import installations.InstallationEntry
import installations.RegistrationStatus
import keys.KeysetHandleHolder
import keystore.KeysetStore
import keystore.KeystoreAead
import keystore.KeystoreClient
import layout.LayoutTarget
import menus.MenuAction
import proto.EncryptedKeysetMessage
import proto.KeysetBuilder
import proto.KeysetMessage
import session.SessionListener
import session.SessionStore
import stores.Store
import timing.Throttle
import workconfig.WorkConfiguration
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite

// Members of AppFactory that no caller constructs or calls, moved verbatim.
private class AppFactoryUncalledMembers {
    constructor(target: LayoutTarget) {
        kind = 5
        val alignment = Alignment.DEFAULT
        this.dependency = target
        this.holder = alignment
        this.delegate = null
        this.config = null
        this.cache = null
        this.source = null
        this.result = null
    }

    constructor(context: Context) {
        kind = 0
        val params = WindowManager.LayoutParams()
        this.config = params
        this.cache = Rect()
        this.source = IntArray(2)
        this.result = IntArray(2)
        this.dependency = context
        // Inflating with no parent means the root's own layout parameters are dropped; the window
        // parameters below set the popup's size.
        val view: View = LayoutInflater.from(context).inflate(R.layout.volume_seek_bar_popup, null)
        this.holder = view
        this.delegate = view.findViewById<TextView>(2131362524)
        // The window title is the class name, so this popup can be told apart from other windows.
        params.title = AppFactory::class.java.simpleName
        params.packageName = context.packageName
        params.type = 1002
        params.width = -2
        params.height = -2
        params.format = -3
        params.windowAnimations = R.style.VolumePopup_Animation
        params.flags = 24
    }

    constructor(
        viewInstance: InstanceProvider<*>,
        argumentsInstance: InstanceProvider<*>,
        stateInstance: InstanceProvider<*>,
        sessionStore: SessionStore,
        sessionListener: SessionListener,
        loaderProvider: Provider<*>,
        trackerProvider: Provider<*>
    ) {
        this.kind = 7
        this.dependency = viewInstance
        this.holder = argumentsInstance
        this.delegate = stateInstance
        this.config = sessionStore
        this.cache = sessionListener
        this.source = loaderProvider
        this.result = trackerProvider
    }

    /**
     * Only kind 8 assigns anything here, and it assigns nulls the fields already hold; `result` is
     * not touched. Other kinds get an instance with every slot empty.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                this.dependency = null
                this.holder = null
                this.delegate = null
                this.config = null
                this.cache = null
                this.source = null
            }
        }
    }

    constructor(
        context: Context,
        configuration: WorkConfiguration,
        workTaskExecutor: WorkTaskExecutor,
        foregroundProcessor: ForegroundWorkProcessor,
        workDatabase: WorkDatabase,
        workSpec: WorkSpecification,
        tags: ArrayList<*>
    ) {
        this.kind = 1
        this.holder = configuration
        this.delegate = workTaskExecutor
        this.config = foregroundProcessor
        this.cache = workDatabase
        this.source = workSpec
        this.result = tags
        // The application context is kept rather than the given one, so this instance doesn't hold
        // on to a shorter-lived context.
        this.dependency = context.applicationContext
        RuntimeExtras(7)
    }

    constructor(
        rxBus: Channel,
        sdLevelSelectPresenter: Channel,
        networkStateUpdateSchedulerUseCase: Channel,
        sdLevelSettingUseCase: Channel,
        visitAppUseCase: Store,
        trackEntityRepository: Store
    ) {
        // The throttled callback is bound to this instance before the channel and store fields are
        // assigned.
        this.kind = 4
        this.result = Throttle.create(150, BoundCallback(this, 15))
        this.dependency = rxBus
        this.holder = sdLevelSelectPresenter
        this.delegate = networkStateUpdateSchedulerUseCase
        this.config = sdLevelSettingUseCase
        this.cache = visitAppUseCase
        this.source = trackEntityRepository
    }

    /**
     * Collects every missing required field before throwing, so one message names them all. For
     * example, with no status and no expiry the message is "Missing required properties:
     * registrationStatus expiresInSecs". `dependency`, `delegate`, `config` and `result` may stay
     * null.
     */
    fun buildInstallationEntry(): InstallationEntry {
        // Each name starts with a space, so the names stay separated when appended.
        var missing = if ((this.holder as RegistrationStatus?) == null) " registrationStatus" else ""
        if ((this.cache as Long?) == null) {
            missing += " expiresInSecs"
        }
        if ((this.source as Long?) == null) {
            missing += " tokenCreationEpochInSecs"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return InstallationEntry(
            this.dependency as String?,
            this.holder as RegistrationStatus?,
            this.delegate as String?,
            this.config as String?,
            this.cache as Long?,
            this.source as Long?,
            this.result as String?
        )
    }

    /**
     * Keystore access runs under two locks. The instance monitor guards this instance's slots, and
     * `KeysetStore.lock` is shared across instances, so two builders can't both find no keyset and
     * each generate and store a different one.
     */
    @Synchronized
    @Throws(IOException::class, GeneralSecurityException::class)
    fun buildKeysetStore(): KeysetStore {
        // `holder` is the preference key the keyset is stored under; `delegate` is the preference
        // file name, and null means the default preferences.
        if ((this.holder as String?) == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val store: KeysetStore
        synchronized(KeysetStore.lock) {
            val keysetBytes = readKeysetBytes(this.dependency as Context, this.holder as String?, this.delegate as String?)
            if (keysetBytes == null) {
                // The master key must be loaded into `cache` before `generateKeyset` runs, because
                // that method encrypts only when `cache` is non-null. Leaving this step out or
                // moving it later stores the new keyset unencrypted.
                if ((this.config as String?) != null) {
                    this.cache = readMasterKey()
                }
                // `readMasterKey` may return null. Then the new keyset is written in plain form
                // even though a master key name was given.
                this.result = generateKeyset()
            } else if ((this.config as String?) != null) {
                // A stored keyset with a master key name configured is read as encrypted. With no
                // name configured, the bytes are read as a plain keyset.
                this.result = readEncryptedKeyset(keysetBytes)
            } else {
                this.result = readPlainKeyset(keysetBytes)
            }
            store = KeysetStore(this)
        }
        return store
    }

    /**
     * Creates a one-key keyset from the template in `source`, makes that key primary and writes it
     * to shared preferences as hex. The keyset is encrypted with the `cache` AEAD when one is set.
     * Fails if there is no template or if the write isn't committed.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun generateKeyset(): KeysetTool {
        if ((this.source as KeyTemplateHolder?) == null) {
            throw GeneralSecurityException("cannot read or generate keyset")
        }
        val manager = KeysetTool(KeysetMessage.newBuilder(), 3)
        val template = this.source as KeyTemplateHolder
        synchronized(manager) {
            manager.add(template.template)
        }
        // The only key just added becomes the primary, so the keyset has a primary to use.
        manager.setPrimary(KeysetInfoUtil.infoOf(manager.handle().keyset as KeysetMessage).keyInfo().keyId())
        val context = this.dependency as Context
        val keysetName = this.holder as String?
        val prefFileName = this.delegate as String?
        if (keysetName == null) {
            // Checked again here because this method is public and can be called without
            // `buildKeysetStore`'s check.
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val applicationContext = context.applicationContext
        // `0` is `MODE_PRIVATE`. This choice of file must match the one in `readKeysetBytes`, or
        // the keyset is written where it's never read back.
        val editor: SharedPreferences.Editor = if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit()
        }
        if ((this.cache as KeystoreAead?) != null) {
            val handle = manager.handle()
            val aead = this.cache as KeystoreAead
            // Empty associated data on both encrypt and decrypt. Reading the keyset back has to
            // use the same value.
            val associatedData = ByteArray(0)
            val keyset = handle.keyset as KeysetMessage
            val encrypted = aead.encrypt(keyset.toByteArray(), associatedData)
            try {
                // Decrypting and comparing before anything is stored means a master key that can't
                // reverse its own output never leaves an unreadable keyset in preferences.
                if (KeysetMessage.parseFromBytes(aead.decrypt(encrypted, associatedData), ExtensionRegistryLite.getEmptyRegistry()) != keyset) {
                    throw GeneralSecurityException("cannot encrypt keyset")
                }
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            val builder = EncryptedKeysetMessage.newBuilder()
            val encryptedBytes = ByteString.copyFrom(encrypted, 0, encrypted.size)
            builder.e()
            EncryptedKeysetMessage.setEncryptedKeyset(builder.b as EncryptedKeysetMessage, encryptedBytes)
            val info = KeysetInfoUtil.infoOf(keyset)
            builder.e()
            EncryptedKeysetMessage.setKeysetInfo(builder.b as EncryptedKeysetMessage, info)
            // `commit()` writes synchronously and returns false on failure, so a failed write
            // surfaces here as an `IOException` and isn't lost.
            if (!editor.putString(keysetName, Hex.encode((builder.b() as EncryptedKeysetMessage).toByteArray())).commit()) {
                throw IOException("Failed to write to SharedPreferences")
            }
        } else if (!editor.putString(keysetName, Hex.encode((manager.handle().keyset as KeysetMessage).toByteArray())).commit()) {
            throw IOException("Failed to write to SharedPreferences")
        }
        return manager
    }

    /**
     * Reads a stored keyset with the Android Keystore master key named in `config`. If the
     * Keystore can't be used, or the bytes don't decrypt, the bytes are read as a plain keyset
     * instead.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun readEncryptedKeyset(keysetBytes: ByteArray): KeysetTool {
        try {
            // On success `cache` holds the AEAD, replacing whatever was there.
            this.cache = KeystoreClient().aead(this.config as String?)
        } catch (e: GeneralSecurityException) {
            return fallbackKeyset(keysetBytes, e)
        } catch (e: ProviderException) {
            return fallbackKeyset(keysetBytes, e)
        }
        try {
            val handle = KeysetHandleHolder.read(KeysetTool(ByteArrayInputStream(keysetBytes), 1), this.cache as KeystoreAead)
            return KeysetTool((handle.keyset as KeysetMessage).toBuilder() as KeysetBuilder, 3)
        } catch (e: Exception) {
            // Only I/O and security failures fall back to plain parsing. Any other exception
            // propagates unchanged.
            if (e !is IOException && e !is GeneralSecurityException) {
                throw e
            }
            // Bytes that fail to decrypt may have been stored unencrypted. If they don't parse as
            // plain either, the original decryption error is rethrown rather than the parse error.
            try {
                return readPlainKeyset(keysetBytes)
            } catch (ignored: IOException) {
                throw e
            }
        }
    }

    // Falls back to an unencrypted keyset when the Android Keystore cannot be used.
    private fun fallbackKeyset(keysetBytes: ByteArray, exc: Exception): KeysetTool {
        try {
            val keyset = readPlainKeyset(keysetBytes)
            // The warning is logged only once the plain read has succeeded. If it fails, the
            // Keystore error is thrown instead.
            Log.w("a", "cannot use Android Keystore, it'll be disabled", exc)
            return keyset
        } catch (e: IOException) {
            throw exc
        }
    }

    /**
     * Returns null, turning encryption off for the caller, when the master key can't be created,
     * or when it was just created but can't be used. Throws when a key that already existed can't
     * be used.
     */
    @Throws(KeyStoreException::class)
    fun readMasterKey(): KeystoreAead? {
        val client = KeystoreClient()
        // `generated` records whether this call created the key, and `unusableMasterKey` uses it
        // to decide between returning null and throwing.
        val generated = try {
            KeystoreClient.generateKeyIfMissing(this.config as String?)
        } catch (e: GeneralSecurityException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            return null
        } catch (e: ProviderException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
        try {
            return client.aead(this.config as String?)
        } catch (e: GeneralSecurityException) {
            return unusableMasterKey(generated, e)
        } catch (e: ProviderException) {
            return unusableMasterKey(generated, e)
        }
    }

    /**
     * A key that already existed but can't be used is an error. A key created moments ago that
     * fails is logged and skipped.
     */
    private fun unusableMasterKey(generated: Boolean, exc: Exception): KeystoreAead? {
        if (!generated) {
            throw KeyStoreException("the master key " + (this.config as String?) + " exists but is unusable", exc)
        }
        Log.w("a", "cannot use Android Keystore, it'll be disabled", exc)
        return null
    }


    /**
     * Null is rejected here, so the null check in `buildInstallationEntry` fires only when the
     * status was never set.
     */
    fun setRegistrationStatus(registrationStatus: RegistrationStatus?) {
        if (registrationStatus == null) {
            throw NullPointerException("Null registrationStatus")
        }
        this.holder = registrationStatus
    }

    companion object {
        @JvmStatic
        fun addMenuItem(menu: Menu, action: MenuAction) {
            menu.add(0, action.id, action.order, action.titleResource).setShowAsAction(1)
        }

        /**
         * Makes the menu match whether `function` is present: adds the item if missing, removes it
         * if present without a function, and otherwise leaves the menu alone. Repeated calls never
         * add a duplicate.
         */
        @JvmStatic
        fun syncMenuItem(menu: Menu, action: MenuAction, function: Function0<*>?) {
            if (function != null && menu.findItem(action.id) == null) {
                addMenuItem(menu, action)
            } else if (function == null && menu.findItem(action.id) != null) {
                menu.removeItem(action.id)
            }
        }

        /**
         * Returns null when no keyset is stored under `keysetName`. A value that isn't a string,
         * or isn't valid hex, becomes a `CharConversionException`, which is an `IOException`
         * subclass, so callers catching `IOException` see it.
         */
        @JvmStatic
        @Throws(CharConversionException::class)
        fun readKeysetBytes(context: Context, keysetName: String?, prefFileName: String?): ByteArray? {
            if (keysetName == null) {
                throw IllegalArgumentException("keysetName cannot be null")
            }
            val applicationContext = context.applicationContext
            // The file choice must match `generateKeyset`, which writes to the same default or
            // named preferences.
            val sharedPreferences = if (prefFileName == null) PreferenceManager.getDefaultSharedPreferences(applicationContext) else applicationContext.getSharedPreferences(prefFileName, 0)
            try {
                val string = sharedPreferences.getString(keysetName, null) ?: return null
                return Hex.decode(string)
            } catch (e: ClassCastException) {
                throw CharConversionException("can't read keyset; the pref value " + keysetName + " is not a valid hex string")
            } catch (e: IllegalArgumentException) {
                throw CharConversionException("can't read keyset; the pref value " + keysetName + " is not a valid hex string")
            }
        }

        /**
         * Parses unencrypted keyset bytes. The stream is closed even when parsing throws.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun readPlainKeyset(keysetBytes: ByteArray): KeysetTool {
            val stream = ByteArrayInputStream(keysetBytes)
            val keyset = try {
                KeysetMessage.parseFromStream(stream, ExtensionRegistryLite.getEmptyRegistry())
            } finally {
                stream.close()
            }
            val handle = KeysetHandleHolder.fromKeyset(keyset)
            return KeysetTool((handle.keyset as KeysetMessage).toBuilder() as KeysetBuilder, 3)
        }
    }
}
