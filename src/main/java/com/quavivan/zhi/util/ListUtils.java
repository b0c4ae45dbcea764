/*
 * Deep-copies a list by serializing it to a byte array and reading it back as a new object graph.
 */
package com.quavivan.zhi.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * @desc 列表深拷贝
 */
public class ListUtils {

    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        List<T> dest = null;
        ByteArrayOutputStream byteOut = null;
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        ByteArrayInputStream byteIn = null;
        try {
            byteOut = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            in = new ObjectInputStream(byteIn);
            dest = (List<T>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Streams are closed in reverse order of creation. A failure while closing is only
            // printed and does not change the result.
            try {
                if (in != null) {
                    in.close();
                }
                if (byteIn != null) {
                    byteIn.close();
                }
                if (out != null) {
                    out.close();
                }
                if (byteOut != null) {
                    byteOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return dest;
    }
}
