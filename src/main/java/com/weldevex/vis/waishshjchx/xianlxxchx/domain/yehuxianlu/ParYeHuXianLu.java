/*
 * Request parameters for searching operating lines: owner name, start station, end station and
 * transit station, all strings. The one constructor fills every field, so there is no no-argument
 * construction. The setters allow changes after creation.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu;

public class ParYeHuXianLu {
	
	 private String       ownerName;
	 
	 private String       startStationName;
	 
	 private String       endStationName;
	 
	 private String       lineTransStation;
		public String getOwnerName() {
			return ownerName;
		}
		public void setOwnerName(String ownerName) {
			this.ownerName = ownerName;
		}
		public String getStartStationName() {
			return startStationName;
		}
		public void setStartStationName(String startStationName) {
			this.startStationName = startStationName;
		}
		public String getEndStationName() {
			return endStationName;
		}
		public void setEndStationName(String endStationName) {
			this.endStationName = endStationName;
		}
		public String getLineTransStation() {
			return lineTransStation;
		}
		public void setLineTransStation(String lineTransStation) {
			this.lineTransStation = lineTransStation;
		}
		/**
		 * Argument order matters here. All four parameters are String, so swapping start and end
		 * station compiles without error and stores them in the wrong fields.
		 */
		public ParYeHuXianLu(String ownerName,String startStationName,String endStationName,String lineTransStation){
			super();
			this.ownerName=ownerName;
			this.startStationName=startStationName;
			this.endStationName=endStationName;
			this.lineTransStation=lineTransStation;
		}
	 
}
