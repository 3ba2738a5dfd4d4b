/*
 * Lets an android.graphics.Matrix pass through Java serialization and Android parcels by writing
 * out its nine values. Both paths use getValues and setValues with a 9-float array, so a round
 * trip restores the same matrix values.
 */
package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MyMatrix extends Matrix implements Serializable, Parcelable {


    private static final long serialVersionUID = 6346371585195628612L;

    public MyMatrix(Matrix matrix) {
        super(matrix);
    }

    public MyMatrix() {
        super();
    }

    public static final Creator<MyMatrix> CREATOR = new MyMatrixCreator();

    /**
     * Matrix is not Serializable, so its state is written as one float array after the default
     * fields. readObject must read them back in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();

        final float[] f = new float[9];
        getValues(f);

        out.writeObject(f);
    }

    private void readObject(ObjectInputStream in) throws Exception, ClassNotFoundException {
        in.defaultReadObject();

        final float[] f = (float[]) in.readObject();
        setValues(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        final float[] f = new float[9];
        getValues(f);

        out.writeFloatArray(f);
    }

    /**
     * Reads exactly nine floats, matching what writeToParcel writes. readFloatArray throws if the
     * parcel holds an array of a different length.
     */
    public MyMatrix(Parcel in) {
        final float[] f = new float[9];
        in.readFloatArray(f);
        setValues(f);
    }

    static class MyMatrixCreator implements Parcelable.Creator<MyMatrix> {
        @Override
        public MyMatrix createFromParcel(Parcel parcel) {
            return new MyMatrix(parcel);
        }

        @Override
        public MyMatrix[] newArray(int i) {
            return new MyMatrix[i];
        }
    }
}
