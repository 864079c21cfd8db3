package app.deeplink

// Moved verbatim from DynamicLinkFailureListener: nothing registers it as an OnCompleteListener.
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.v_2

    override fun onComplete(task: Task<Any>) {
        v_2.b(intent)
    }
