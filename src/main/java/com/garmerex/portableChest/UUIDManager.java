package com.garmerex.portableChest;

import java.util.UUID;

public class UUIDManager {
	
	private static long last = 0;
	
	// Version 1: 100-ns ticks since 1582-10-15, rising; random clock sequence and node.
	public static synchronized String newTimeUUID(){
		// Taking last + 1 when the clock stalls or runs back keeps each value unique.
		last = Math.max(System.currentTimeMillis() * 10000 + 0x01B21DD213814000L, last + 1);
		long msb = (last << 32) | ((last >>> 16) & 0xFFFF0000L) | 0x1000 | ((last >>> 48) & 0x0FFF);
		return new UUID(msb, UUID.randomUUID().getLeastSignificantBits()).toString();
	}
}
