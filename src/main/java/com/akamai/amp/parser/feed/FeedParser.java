/*
 * Fills a caller-supplied MediaResource from a JSON feed whose single item sits under channel,
 * item and media-group. loadFeedFromString only forwards to parseJson, which copies item fields,
 * picks one playback URL from the media-content entries and then sets the title. Any exception is
 * printed and stops the filling early, so fields already set stay set.
 */
package com.akamai.amp.parser.feed;

import com.akamai.amp.media.elements.MediaResource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedParser {
	
	public FeedParser() {
		
	}
	
	public void loadFeedFromString(String json,MediaResource mediaResource){
		
		parseJson(json,mediaResource);
	}

	private void parseJson(String json,MediaResource mediaResource){
		
		try {
			JSONObject jsonObj = new JSONObject(json);
			JSONObject channelObj = jsonObj.getJSONObject("channel");
			JSONObject itemObj = channelObj.getJSONObject("item");
			JSONObject mediaGroup = itemObj.getJSONObject("media-group");
			JSONArray mediaContentArray = mediaGroup.getJSONArray("media-content");
			
			mediaResource.setGuid(itemObj.optString("guid"));
			mediaResource.setDescription(itemObj.optString("description"));
			mediaResource.setCategory(itemObj.optString("category"));
			mediaResource.setMetadata(itemObj);

			String tempMP4URL = null;

			// The first HLS entry wins and ends the loop, while only the first MP4 URL is kept. So
			// [mp4 A, mp4 B] gives A and [mp4 A, hls C] gives C.
			for (int i=0; i<mediaContentArray.length();i++){
				
				JSONObject mediaContentObj = mediaContentArray.getJSONObject(i);
				JSONObject attributes = mediaContentObj.getJSONObject("@attributes");

				String sourceType = attributes.getString("type");
				if(sourceType.equals("application/x-mpegURL")){
					mediaResource.setUrl(attributes.getString("url"));
					break;
				}
				else if(sourceType.equals("video/mp4") && tempMP4URL == null){
					tempMP4URL = attributes.getString("url");
				}
			}

			// The MP4 fallback applies only if the resource still has no non-empty URL after the
			// loop.
			if ((mediaResource.getUrl() == null || mediaResource.getUrl().length() == 0) && tempMP4URL != null && tempMP4URL.length() > 0){
				mediaResource.setUrl(tempMP4URL);
			}

			mediaResource.setTitle(mediaGroup.optString("media-title"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
