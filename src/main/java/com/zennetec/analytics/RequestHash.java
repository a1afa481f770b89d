package com.zennetec.analytics;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RequestHash implements JsonSerializable {
   private List<String> parts;
   private String token;
   private String key;
   private String hash;

   public RequestHash(String key, String token, List<String> parts) throws Exception {
      this.key = key;
      this.token = token;
      this.parts = parts;
      if (key == null) {
         this.key = "";
      }

      if (this.token == null) {
         this.token = "";
      }

      this.computeHash();
   }

   private void computeHash() throws Exception {
      List<String> value = this.parts;
      int partCount = value != null ? value.size() : 0;
      StringBuilder sb = new StringBuilder();
      sb.append(partCount);
      if (this.key != null) {
         sb.append(this.key);
      }

      if (this.token != null) {
         sb.append(this.token);
      }

      if (this.parts != null) {
         Iterator iterator = this.parts.iterator();

         while(iterator.hasNext()) {
            String s = (String)iterator.next();
            sb.append(s);
         }
      }

      this.hash = String.format(ErrorReporter.decodeString(""), StringUtils.hashString(sb.toString()));
   }

   public void setToken(String value) {
      this.token = value;
   }

   public List<String> getParts() {
      return this.parts;
   }

   public void setParts(List<String> parts) {
      this.parts = parts;
   }

   public void setHash(String hash) {
      this.hash = hash;
   }

   public String getToken() {
      return this.token;
   }

   public String getKey() {
      return this.key;
   }

   @Override
   public JSONObject toJson() throws JSONException {
      JSONObject value = new JSONObject();
      JSONArray arr = new JSONArray();
      if (this.parts != null) {
         Iterator iterator = this.parts.iterator();

         while(iterator.hasNext()) {
            String part = (String)iterator.next();
            arr.put(part);
         }
      }

      value.put(EventBus.decodeString(""), this.hash);
      value.put(ErrorReporter.decodeString(""), this.key);
      value.put(EventBus.decodeString(""), this.token);
      value.put(ErrorReporter.decodeString(""), arr);
      return value;
   }

   public String getHash() {
      return this.hash;
   }

   public void setKey(String value) {
      this.key = value;
   }
}
