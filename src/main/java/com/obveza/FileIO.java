/*
 * Keeps the schedule records in a binary file at DB_PATH and mirrors them in memory. The
 * constructor loads every record into schedules and stores the largest idx in mIdx. addSchedule
 * assigns the next idx, appends the record, and rewrites the whole file from readData, which
 * returns the records sorted by idx from largest to smallest. The file is an int count followed,
 * per record, by an int idx, a type byte, a two-byte name length with that many UTF-8 bytes, a
 * two-byte year offset from 1900, a one-based month byte and a day byte. Both writeData overloads
 * replace the file with this same layout.
 */
package com.obveza;

import com.obveza.bean.ScheduleBn;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class FileIO {
	
	public static final String DB_DIR       = "/data/data/com.obveza/databases/";
	public static final String DB_NAME 		= "schedule.dat";
	public static final String DB_PATH 		= DB_DIR + DB_NAME;
	/**
	 * Records in file order as loaded by the constructor, plus any appended by addSchedule;
	 * writeData does not change this list.
	 */
	public Vector<ScheduleBn> schedules 	= null;
	/**
	 * Largest idx seen while loading, or 0 when the file is empty or absent; addSchedule
	 * increments it before use, so new idx values start above every stored one.
	 */
	public int mIdx 						= 0;

	/**
	 * Constructor
	 */
	public FileIO() {
		schedules = new Vector<ScheduleBn>();
		// Loads the file before the object is used; if the file does not exist, one holding only a
		// zero count is created.
		readScheduleFile();
	}
	
	/**
	 * get List Count
	 * @return int
	 */
	public int getScheduleCount(){
		return schedules.size();
	}
	
	/**
	 * Insertion sort, in place, that orders by idx from largest to smallest, because elements
	 * shift right while the earlier idx is less than or equal to the one being placed. For idx
	 * 1,3,2, placing 3 shifts 1 right, giving 3,1,2; placing 2 shifts 1 and stops at 3, giving
	 * 3,2,1. Returns the same array it was given, null for null, and any array shorter than two
	 * unchanged.
	 */
	public ScheduleBn[] sortScheduleBn(ScheduleBn[] data){

		ScheduleBn[] result = null;
		
		if(null == data){
			return result;
		}else{
			if(2 <= data.length){
				int cnt = data.length;
				int i,j;
				ScheduleBn tmp = null;
				
				for(i=1; i<cnt; i++ ){
					tmp = data[i];
					j = i;
					while(0 < j && data[j-1].getIdx() <= tmp.getIdx()){
						data[j] = data[j-1];
						j--;
					}
					data[j] = tmp;
				}
				result = data;
			}else{
				result = data;
			}
		}
		
		return result;
	}

	/**
	 * Copies schedules into a new array and sorts it with the largest idx first; an empty list
	 * yields an empty array, never null.
	 */
	public ScheduleBn[] readData(){
		int cnt = getScheduleCount();
		ScheduleBn[] res = new ScheduleBn[cnt];
		
		for(int i=0; i<cnt; i++){
			res[i] = schedules.get(i);
		}
		return sortScheduleBn(res);
	}

	private void readScheduleFile() {
		
		int idx 					= 0;
		FileInputStream fis 		= null;
		DataInputStream dis 		= null;
		int type  					= 0;
		String name 				= null;
		int lenOfName 				= 0;
		Date birth 					= null;
		int cnt = 0;
		
		try{
			if (new File(DB_PATH).exists()) {
				fis = new FileInputStream(DB_PATH);
				dis = new DataInputStream(fis);
				
				// A zero count returns before the loop, leaving schedules empty.
				cnt = dis.readInt(); // Count
				if(cnt != 0){
					for (int i=0; i<cnt; i++) {
						// read Idx
						name = null;
						// Tracking the highest idx keeps later addSchedule calls from reusing one.
						idx = dis.readInt();
						if(mIdx < idx){
							mIdx = idx;
						}
						
						//read Type
						type = dis.readByte();
						// read name
						lenOfName = dis.readUnsignedShort();
						// A zero length leaves name null, matching how writeData stores a null
						// name.
						if(lenOfName != 0){
							byte[] buf = new byte[lenOfName];
							dis.read(buf, 0, lenOfName);
							name = new String(buf, "UTF-8");
							buf = null;
						}
						// read birth
						int year = dis.readUnsignedShort();
						int month = dis.readUnsignedByte();
						int day = dis.readUnsignedByte();
						// The stored year is the offset from 1900 that Date.getYear writes and
						// this deprecated constructor expects. For 5 March 2010 the file holds
						// 110, 3 and 5, and the one-based month 3 becomes the zero-based month 2.
						birth = new Date(year, (month-1), day);
						
						// add to array
						schedules.add(new ScheduleBn(idx, type, name, birth));
					}
				}else{
					return;
				}
				
			} else {
				// write 0 into schedule.dat file
				FileOutputStream fos 	= new FileOutputStream(DB_PATH);
				DataOutputStream dos 	= new DataOutputStream(fos);
				
				// The next load then reads a count of zero and stops.
				dos.writeInt(0);
				dos.flush();
				fos.flush();
				dos.close();
				fos.close();		
			}
		}catch (Exception e) {
			// Any read error is printed and swallowed, so the object keeps the records added
			// before the failure.
			e.printStackTrace();
		}finally {
			try { if(fis != null) fis.close(); } catch (Exception e) { }
		}
	}

	/**
	 * add ScheduleBn
	 * @param src
	 */
	public void addSchedule(ScheduleBn src){
		// Sets the next idx on the caller's object, adds it, then rewrites the whole file from all
		// in-memory records in sorted order.
		mIdx++;
		src.setIdx(mIdx);
		schedules.add(src);
		writeData(readData());
	}

	/**
	 * write data
	 * 
	 * @param src
	 */
	public boolean writeData(ScheduleBn[] src){
		// Opening the stream truncates the file, so the given records replace everything stored;
		// any exception makes the result false.
		boolean result = true;
		FileOutputStream fos = null;

		try {
			int cnt = src.length;
			int lenOfName = 0;
			fos    = new FileOutputStream(DB_PATH);
			DataOutputStream dos    = new DataOutputStream(fos);
			
			dos.writeInt(cnt);
			for(int i=0; i<cnt; i++){
				dos.writeInt(src[i].getIdx());
				dos.writeByte(src[i].getType());
				
				String name = src[i].getName();
				Date birth 	= src[i].getBirth();
				
				if(name != null){
					byte[] buf = name.getBytes("UTF-8");
					lenOfName = buf.length;
					// writeChar emits two bytes, which the loader reads back with
					// readUnsignedShort as the byte length of the name.
					dos.writeChar(lenOfName);
					dos.write(buf,0, lenOfName);
				}else{
					dos.writeChar(0);
				}
				// A null birth throws here, and the catch turns that into a false result; the year
				// goes out as its offset from 1900 and the month is converted to one-based.
				dos.writeChar(birth.getYear());
				dos.writeByte(birth.getMonth()+1);
				dos.writeByte(birth.getDate());
				
			}
			dos.flush();
			fos.flush();
			dos.close(); 
			fos.close();
		}catch (Exception e) {
			e.printStackTrace();
			result = false;
		}finally {
			try { if(fos != null) fos.close(); } catch (Exception e) { }
		}
		
		return result;
	}
	
	/**
	 * write data
	 * 
	 * @param src
	 */
	public boolean writeData(List<ScheduleBn> src){
		// Same layout as the array overload, written in list order; ScheduleListActivity uses this
		// overload to save after a deletion.
		boolean result = true;
		FileOutputStream fos = null;

		try {
			int cnt = src.size();
			int lenOfName = 0;
			fos	= new FileOutputStream(DB_PATH);
			DataOutputStream dos	= new DataOutputStream(fos);
			
			dos.writeInt(cnt);
			for(int i=0; i<cnt; i++){
				dos.writeInt(src.get(i).getIdx());
				dos.writeByte(src.get(i).getType());
				
				String name = src.get(i).getName();
				Date birth 	= src.get(i).getBirth();
				
				if(name != null){
					byte[] buf = name.getBytes("UTF-8");
					lenOfName = buf.length;
					dos.writeChar(lenOfName);
					dos.write(buf,0, lenOfName);
				}else{
					dos.writeChar(0);
				}
				dos.writeChar(birth.getYear());
				dos.writeByte(birth.getMonth()+1);
				dos.writeByte(birth.getDate());
				
			}
			dos.flush();
			fos.flush();
			dos.close(); 
			fos.close();
		}catch (Exception e) {
			e.printStackTrace();
			result = false;
		}finally {
			try { if(fos != null) fos.close(); } catch (Exception e) { }
		}
		
		return result;
	}
	
	/**
	 * convert date to string
	 * @param src	date
	 * @return string
	 */
	public static String dateToString(Date src){
        // Formats as year, month and day digits, so 5 March 2010 becomes 20100305; the list screen
        // passes this string on as the schedule id.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(src);
	}
	

	public static Date stringToDate(String src){
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date res = null;
		try {
			// Returns null when parsing throws, after printing the error.
			res = format.parse(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
