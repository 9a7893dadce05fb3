/*
 * Builds and parses an 8-byte frame header with the action code in bytes 0–3 and the body length
 * in bytes 4–7, each as a big-endian int. toBinay fills the header from the two fields through
 * intToBytes2, and bytesToInt2 reads one such int back from any offset.
 */
package sdk.xinleim.im;

import java.io.Serializable;

public class HeadToByte implements Serializable {
    private int action;

    private int bodyLength;

    /**
     * Every toBinay call reuses this array, so the array it returns is overwritten in place on the
     * next call.
     */
    private byte[] bytes = new byte[8];


    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    public void setBodyLength(int bodyLength) {
        this.bodyLength = bodyLength;
    }

    public byte[] toBinay(){
        byte []ac = intToBytes2(action);
        for(int i=0; i<ac.length; i++) {
            bytes[i] = ac[i];
        }
        ac = intToBytes2(bodyLength);
        for(int i=0; i<ac.length; i++) {
            bytes[i+4] = ac[i];
        }
        return bytes;
    }
    public static int bytesToInt2(byte[] src, int offset) {
        int value;
        // Masking with 0xFF stops sign extension, so bytes 00 00 01 02 give 258 and FF FF FF FF
        // gives -1. offset+3 must lie within src.
        value = (int) ((src[offset] & 0xFF)<<24
                |(src[offset+1] & 0xFF)<<16
                |(src[offset+2] & 0xFF)<<8
                |(src[offset+3] & 0xFF));
        return value;
    }
    @Override
    public String toString() {
        return "Head{" +
                "action=" + action +
                ", bodyLength=" + bodyLength +
                '}';
    }
    /**
     * Splits the int high byte first, so 258 becomes {0, 0, 1, 2}.
     */
    public static byte[] intToBytes2(int value)
    {
        byte[] src = new byte[4];
        src[0] = (byte) ((value>>24) & 0xFF);
        src[1] = (byte) ((value>>16) & 0xFF);
        src[2] = (byte) ((value>>8)  & 0xFF);
        src[3] = (byte) ((value)     & 0xFF);
        return src;
    }

}
