/*
 * Reads length-prefixed packets from a stream: readPacket takes a 4-byte header, gets the body
 * length from its last two bytes, then calls readExactly for the body, which loops over partial
 * reads.
 */
package com.welnoren.remoteall.utils.remoteutils.androidtv.auth;

import java.io.IOException;
import java.io.InputStream;

public abstract class PacketParser {
    //读取一包数据
    public static int readPacket(InputStream in, byte[] buffer) throws IOException {
        boolean overflow=false;
        if(buffer.length<4)
            return -2;
        if(-5==readExactly(in,buffer,0,4)){
            return -5;
        }
        // Body length is big-endian from header bytes 2 and 3, so 0x01 0x02 gives 258 and a
        // 262-byte packet.
        int byte_len=((buffer[2]&0xff)<<8 | (buffer[3]&0xff));
        if(buffer.length<byte_len+4){
            overflow=true;
            // The body is still read into a temporary array so the stream ends at the packet's
            // end, but -2 is returned and the caller's buffer keeps only the header.
            buffer=new byte[byte_len+4];
        }
        if(-5==readExactly(in,buffer,4,byte_len)){
            return -5;
        }
        if(overflow){
            return -2;
        }
        return 4+byte_len;
    }
    /**
     * 读取accurateByteLength长度的字节
     * @param inputStream
     * @param buffer 字节数组
     * @param offset 从字节数组的哪一位开始存
     * @param accurateByteLength 需要读取的长度
     * @return 读取到的字节数，流结束时返回-5
     * @throws IOException
     */
    public static int readExactly(InputStream inputStream, byte[] buffer, int offset, int accurateByteLength) throws IOException {
        int actualLength=0;
        int bytesNeeded=accurateByteLength;
        // A length of 0 returns 0 without reading, and end of stream returns -5 even after a
        // partial read.
        while (actualLength<accurateByteLength){
            int bytesRead = inputStream.read(buffer,offset+actualLength,bytesNeeded );
            if(bytesRead<0){
                return -5;
            }
            actualLength+=bytesRead;
            bytesNeeded-=bytesRead;
        }
        return  actualLength;
    }
}
