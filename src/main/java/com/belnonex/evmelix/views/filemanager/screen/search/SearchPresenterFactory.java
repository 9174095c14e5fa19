/*
 * Creates the team-folder gate for a given list of selected items.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import app.model.FileInfo2;

import java.util.List;

public interface SearchPresenterFactory {
  SearchTeamFolderGate create(List<FileInfo2> items);
}
