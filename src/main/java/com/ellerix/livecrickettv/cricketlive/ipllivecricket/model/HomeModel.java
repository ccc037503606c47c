package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import java.io.Serializable;

/**
 * Gson model for a "home" entry of AppsAdListResponseModel; no screen reads its fields.
 */
public class HomeModel implements Serializable {
}
