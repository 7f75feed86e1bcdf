package com.ralnodex.lanneto.entity;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone to an uncompressed WAV file (16-bit mono PCM, 44100 Hz) through
 * AudioRecord: getInstanse(false), setOutputFile, prepare, start, stop, release.
 * audio.AmrConverter turns the file into MP3.
 */
public class ExtAudioRecorder {

	public static final int SAMPLE_RATE = 44100;
	private static final int HEADER_SIZE = 44;

	private AudioRecord audioRecord;
	private String outputFile;
	private RandomAccessFile writer;
	private Thread thread;
	private volatile boolean recording;
	private int payloadSize;
	private volatile double amplitude;

	/** Only the uncompressed (WAV) recorder is offered; compressed is not used by the app. */
	public static ExtAudioRecorder getInstanse(boolean compressed) {
		return new ExtAudioRecorder();
	}

	public void setOutputFile(String path) {
		outputFile = path;
	}

	/** Opens the microphone and the output file, writing a WAV header to fill in at stop. */
	public void prepare() {
		int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5 * 2);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		try {
			writer = new RandomAccessFile(outputFile, "rw");
			writer.setLength(0);
			writer.write(header(0));
			payloadSize = 0;
		} catch (IOException e) {
			e.printStackTrace();
			writer = null;
		}
	}

	public void start() {
		if (writer == null) {
			return;
		}
		recording = true;
		audioRecord.startRecording();
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] buffer = new byte[SAMPLE_RATE / 10 * 2];
				while (recording) {
					int n = audioRecord.read(buffer, 0, buffer.length);
					if (n > 0) {
						write(buffer, n);
					}
				}
			}
		});
		thread.start();
	}

	private synchronized void write(byte[] buffer, int n) {
		try {
			writer.write(buffer, 0, n);
			payloadSize += n;
		} catch (IOException e) {
			e.printStackTrace();
		}
		int max = 0;
		for (int i = 0; i + 1 < n; i += 2) {
			max = Math.max(max, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
		}
		amplitude = max;
	}

	/** The loudest sample of the last buffer read (0..32767), for a volume meter. */
	public double getAmplitude() {
		return amplitude;
	}

	/** Stops recording and completes the WAV header with the recorded length. */
	public void stop() {
		recording = false;
		if (thread != null) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			thread = null;
		}
		if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
			audioRecord.stop();
		}
		synchronized (this) {
			if (writer != null) {
				try {
					writer.seek(0);
					writer.write(header(payloadSize));
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				writer = null;
			}
		}
	}

	public void release() {
		if (recording || writer != null) {
			stop();
		}
		if (audioRecord != null) {
			audioRecord.release();
			audioRecord = null;
		}
	}

	/** A 44-byte RIFF/WAVE header for 16-bit mono PCM at SAMPLE_RATE with dataSize bytes. */
	static byte[] header(int dataSize) {
		byte[] h = new byte[HEADER_SIZE];
		putText(h, 0, "RIFF");
		putInt(h, 4, 36 + dataSize);
		putText(h, 8, "WAVE");
		putText(h, 12, "fmt ");
		putInt(h, 16, 16);
		putShort(h, 20, 1);
		putShort(h, 22, 1);
		putInt(h, 24, SAMPLE_RATE);
		putInt(h, 28, SAMPLE_RATE * 2);
		putShort(h, 32, 2);
		putShort(h, 34, 16);
		putText(h, 36, "data");
		putInt(h, 40, dataSize);
		return h;
	}

	private static void putText(byte[] b, int at, String s) {
		for (int i = 0; i < 4; i++) {
			b[at + i] = (byte) s.charAt(i);
		}
	}

	private static void putInt(byte[] b, int at, int v) {
		putShort(b, at, v);
		putShort(b, at + 2, v >>> 16);
	}

	private static void putShort(byte[] b, int at, int v) {
		b[at] = (byte) v;
		b[at + 1] = (byte) (v >>> 8);
	}
}
