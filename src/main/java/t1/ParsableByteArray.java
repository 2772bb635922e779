/*
 * limit starts at the array length, and every read moves position past the bytes it consumed.
 */
package t1;

// A byte array read from a position; each read moves the position on.
public class ParsableByteArray {
   public byte[] data;
   public int position;
   public int limit;

   public ParsableByteArray(byte[] data) {
      this.data = data;
      this.limit = data.length;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public int readUnsignedByte() {
      // The & 0xff turns a negative byte such as -1 into 255.
      return data[position++] & 0xff;
   }

   // Four bytes, big-endian.
   public int readInt() {
      // Java evaluates the operands left to right, so bytes 0, 0, 1, 2 give 258.
      return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
   }

   public void readBytes(byte[] buffer, int offset, int length) {
      System.arraycopy(data, position, buffer, offset, length);
      position += length;
   }
}
