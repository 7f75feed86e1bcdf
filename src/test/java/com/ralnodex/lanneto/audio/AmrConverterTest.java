/*
 * Writes a short 16-bit mono WAV tone at path + ".wav", then calls AmrConverter.convert(path) and
 * reads path + ".mp3", checking its size and its first frame header. A path with no ".wav" beside
 * it must throw an IOException.
 */
package com.ralnodex.lanneto.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** A voice note recorded as WAV at path + ".wav" becomes an MP3 at path + ".mp3". */
public class AmrConverterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void shortRecordingBecomesMp3BesideIt() throws Exception {
		String path = new File(folder.getRoot(), "0lv").getPath();
		// 11025 samples at 44100 Hz make a quarter-second tone.
		writeWav(new File(path + ".wav"), 44100, 11025);

		new AmrConverter().convert(path);

		byte[] mp3 = Files.readAllBytes(new File(path + ".mp3").toPath());
		assertTrue("several frames", mp3.length > 1000);
		// frame sync, MPEG-1 layer III
		assertEquals(0xFF, mp3[0] & 0xFF);
		// The mask 0xFE drops the protection bit, so both 0xFA and 0xFB pass.
		assertEquals(0xFA, mp3[1] & 0xFE);
	}

	@Test(expected = IOException.class)
	public void missingRecordingThrows() throws Exception {
		new AmrConverter().convert(new File(folder.getRoot(), "none").getPath());
	}

	/** 16-bit mono PCM: a 440 Hz tone of the given number of samples. */
	private static void writeWav(File file, int rate, int samples) throws IOException {
		// A 44-byte header plus 2 bytes per sample: 11025 samples give 22094 bytes.
		ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data
		// bytes.
		b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
		b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate)
				.putInt(rate * 2).putShort((short) 2).putShort((short) 16);
		b.put("data".getBytes()).putInt(samples * 2);
		for (int i = 0; i < samples; i++) {
			// An amplitude of 8000 stays well inside the 16-bit range of ±32767.
			b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(b.array());
		}
	}
}
