/*
 * Recognizes a Person in a Bitmap; clear is its other required operation.
 */
package app.recognition;

import android.graphics.Bitmap;

import com.qualarel.inference.model.Person;

public interface PersonDetector {
    void clear();

    Person recognize(Bitmap bitmap);
}
