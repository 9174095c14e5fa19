/*
 * Dagger module that binds two Teamfolder-qualified interfaces to concrete classes: a string
 * Predicate to TaltaFenFilePredicate and an Availability to TeamfolderAvailability. Both methods
 * return their argument as is and carry no scope annotation, so instance lifetime is decided by
 * the concrete classes' own bindings.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.manager.permission.Teamfolder;
import com.belnonex.evmelix.manager.permission.TeamfolderAvailability;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;

import dagger.Module;
import dagger.Provides;

@Module()
public class TeamFolderModule {

    @Teamfolder
    @Provides
    Predicate<String> provideTaltaFenFilePredicate(TaltaFenFilePredicate taltaFenFilePredicate){
        return taltaFenFilePredicate;
    }

    @Teamfolder
    @Provides
    Availability provideTeamfolderAvailability(TeamfolderAvailability teamfolderAvailability){
        return teamfolderAvailability;
    }
}
