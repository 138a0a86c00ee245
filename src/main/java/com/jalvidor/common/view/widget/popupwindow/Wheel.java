/*
 * Holds the texts for one picker column and finds the index of selectedText among them, where
 * index 0 and an empty array both give -1.
 */
package com.jalvidor.common.view.widget.popupwindow;

public class Wheel {
	private String[] texts;
	private String selectedText;
	
	public Wheel(String[] texts) {
		this.texts = texts;
	}
	public String[] getTexts() {
		return texts;
	}
	/**
	 * 返回焦点文字的下标，返回-1 表示 没设置焦点
	 */
	public int getFocusTextPosition(){
		int pos = -1;
		if(texts.length>0){
			pos=0;
			for (int i = 0; i < texts.length; i++) {
				if(texts[i].equals(selectedText)){
					pos=i;
				}
			}
			if (pos==0){//下标为0时视为没设置焦点
				pos=-1;
			}
		}
		return pos;
	}
}
