/*
 * Points at a location in a database repo by path and writes DeviceMeta values there. child
 * appends the fixed segment "device". write checks the path and the value, converts the value into
 * a node, and passes a write task to the repo with a task-completion source. Equality, hashing and
 * toString all use one URL, built by recursively joining the parent's URL with this reference's
 * encoded key.
 */
package app.database3;

import Ed.l;

import com.qualarel.zumba.firebase.model.DeviceMeta;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class DatabaseReference {

    public final l repo;
    public final Ed.g_2 path;
    public final Jd.g_2 queryParams;

    public DatabaseReference(l repo, Ed.g_2 path) {
        this.repo = repo;
        this.path = path;
        this.queryParams = Jd.g_2.i;
    }

    /**
     * The key is checked with one of two validators, chosen by whether the current path is root.
     * The new reference shares this repo.
     */
    public DatabaseReference child() {
        String key = "device";
        Ed.g_2 writePath = this.path;
        if (writePath.isEmpty()) {
            Hd.l.b(key);
        } else {
            Hd.l.a(key);
        }
        return new DatabaseReference(this.repo, writePath.d(new Ed.g_2(key)));
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof DatabaseReference)) {
            return false;
        }
        // Two references are equal when their URL strings match, because the comparison is on
        // strings and not on fields.
        return toString().equals(obj.toString());
    }

    /**
     * Returns null at the root path, otherwise the name of the last segment.
     */
    public String getKey() {
        Ed.g_2 writePath = this.path;
        if (writePath.isEmpty()) {
            return null;
        }
        return writePath.t().a;
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public void write(DeviceMeta deviceMeta) {
        Ed.g_2 writePath = this.path;
        Md.u_2 node = sa.g_2.B(writePath, null);
        Pattern pattern = Hd.l.a;
        Md.c_2 lastChild = writePath.x();
        // Rejects a path whose last segment starts with a dot, such as one ending in ".info",
        // before any buffer or node is built.
        if (lastChild != null && lastChild.a.startsWith(".")) {
            throw new DatabaseException("Invalid write location: " + writePath.toString());
        }
        Ed.E_2 writeBuffer = new Ed.E_2();
        int i = 0;
        writeBuffer.a = new ArrayList();
        writeBuffer.b = 0;
        Bd.m_2 pathIterator = new Bd.m_2(writePath);
        while (pathIterator.hasNext()) {
            writeBuffer.a.add(((Md.c_2) pathIterator.next()).a);
        }
        // The counter starts at the segment count, at least 1: two segments give 2, the root path
        // gives 1. Then f of each segment's text is added to it.
        writeBuffer.b = Math.max(1, writeBuffer.a.size());
        while (i < writeBuffer.a.size()) {
            int length = writeBuffer.b;
            writeBuffer.b = Ed.E_2.f((CharSequence) writeBuffer.a.get(i)) + length;
            i++;
        }
        writeBuffer.c();
        writeBuffer.g(deviceMeta);
        Object value = Id.b_2.f(deviceMeta);
        Hd.l.c(value);
        Md.u_2 valueNode = o5.g_2.i(value, node);
        char[] chars = Hd.k_2.a;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Hd.j_2 resultListener = new Hd.j_2(taskCompletionSource);
        Hd.f_2 taskWatcher = new Hd.f_2(taskCompletionSource.getTask(), resultListener);
        // The task carries this reference, the converted node and the watcher; the repo's i
        // receives it, and completion shows up through the task source's task.
        Bb.u_2 writeTask = new Bb.u_2(19, this, valueNode, taskWatcher, false);
        this.repo.i(writeTask);
    }

    public String toString() {
        String str;
        Ed.g_2 parentPath = this.path.B();
        l repo = this.repo;
        if (parentPath != null) {
            str = new DatabaseReference(repo, parentPath).toString();
        } else {
            str = null;
        }
        // At root the URL is the repo's base string from repo.a. Otherwise it is the parent URL,
        // then "/", then the key URL-encoded with spaces written as %20 rather than +.
        if (str == null) {
            return repo.a.toString();
        }
        try {
            return str + "/" + URLEncoder.encode(getKey(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new DatabaseException("Failed to URLEncode key: " + getKey(), e);
        }
    }
}
