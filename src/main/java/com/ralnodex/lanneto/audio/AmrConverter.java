package com.ralnodex.lanneto.audio;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts a voice recording to MP3 for upload: convert(path) reads the WAV file that
 * entity.ExtAudioRecorder wrote at path + ".wav" (16-bit PCM) and writes path + ".mp3".
 * The encoding is done by jump3r, a Java port of LAME.
 */
public class AmrConverter {

	/** Constant bit rate of the MP3, in kbit/s: enough for a voice note. */
	private static final int BIT_RATE = 64;

	public void convert(String path) throws IOException {
		DataInputStream in = new DataInputStream(new FileInputStream(path + ".wav"));
		try {
			int[] format = readHeader(in);
			int channels = format[0];
			int sampleRate = format[1];
			long dataSize = format[2] & 0xffffffffL;
			javax.sound.sampled.AudioFormat source = new javax.sound.sampled.AudioFormat(sampleRate, 16,
					channels, true, false);
			LameEncoder encoder = new LameEncoder(source, BIT_RATE,
					channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
					LameEncoder.QUALITY_MIDDLE, false);
			OutputStream out = new BufferedOutputStream(new FileOutputStream(path + ".mp3"));
			try {
				byte[] pcm = new byte[encoder.getPCMBufferSize()];
				byte[] mp3 = new byte[encoder.getMP3BufferSize()];
				long left = dataSize;
				while (left > 0) {
					int n = read(in, pcm, (int) Math.min(pcm.length, left));
					if (n <= 0) {
						break;
					}
					left -= n;
					out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, n - n % (2 * channels), mp3));
				}
				out.write(mp3, 0, encoder.encodeFinish(mp3));
			} finally {
				encoder.close();
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/** Reads up to len bytes, fewer only at the end of the stream. */
	private static int read(InputStream in, byte[] buffer, int len) throws IOException {
		int total = 0;
		while (total < len) {
			int n = in.read(buffer, total, len - total);
			if (n < 0) {
				break;
			}
			total += n;
		}
		return total;
	}

	/**
	 * Reads the RIFF chunks up to "data": returns channels, sample rate and the data size, with the
	 * stream left at the first sample.
	 */
	private static int[] readHeader(DataInputStream in) throws IOException {
		byte[] id = new byte[4];
		in.readFully(id);
		if (!"RIFF".equals(new String(id, "US-ASCII"))) {
			throw new IOException("not a WAV file");
		}
		readIntLE(in);
		in.readFully(id);
		int channels = 0;
		int sampleRate = 0;
		while (true) {
			try {
				in.readFully(id);
			} catch (EOFException e) {
				throw new IOException("WAV file without data");
			}
			String chunk = new String(id, "US-ASCII");
			int size = readIntLE(in);
			if ("fmt ".equals(chunk)) {
				int encoding = readShortLE(in);
				channels = readShortLE(in);
				sampleRate = readIntLE(in);
				in.skipBytes(6);
				int bits = readShortLE(in);
				if (encoding != 1 || bits != 16) {
					throw new IOException("only 16-bit PCM WAV is converted");
				}
				in.skipBytes(size - 16);
			} else if ("data".equals(chunk)) {
				if (channels == 0) {
					throw new IOException("WAV data before its format");
				}
				return new int[] { channels, sampleRate, size };
			} else {
				in.skipBytes(size + (size & 1));
			}
		}
	}

	private static int readIntLE(DataInputStream in) throws IOException {
		return readShortLE(in) | (readShortLE(in) << 16);
	}

	private static int readShortLE(DataInputStream in) throws IOException {
		int lo = in.readUnsignedByte();
		return lo | (in.readUnsignedByte() << 8);
	}
}
