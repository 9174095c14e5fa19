/*
 * Binds a player-controls layout to typed fields so callers can reach each child without their own
 * lookups. The layout is a ConstraintLayout holding nine image buttons, three image views and
 * three seek bars. inflate builds the view from the layout resource and hands it to bind. bind
 * looks up every child by id in a fixed order before calling the private constructor, so a binding
 * is created only when all fifteen children exist. The root layout is exposed through getRoot and
 * also as the public container field, and both hold the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.FileTypeButtonIds;
import res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {
   /**
    * Returned by getRoot; bind sets it to the bound view itself, the same object that container
    * holds.
    */
   private final ConstraintLayout rootLayout;
   public final ImageButton firstButton;
   public final ImageButton secondButton;
   public final ImageButton thirdButton;
   public final ImageButton fourthButton;
   public final ImageButton fifthButton;
   public final ImageButton sixthButton;
   public final ImageView firstImage;
   public final ImageView secondImage;
   public final ImageView thirdImage;
   public final SeekBar firstSeekBar;
   public final SeekBar secondSeekBar;
   public final SeekBar thirdSeekBar;
   public final ImageButton seventhButton;
   public final ImageButton eighthButton;
   public final ImageButton ninthButton;
   /**
    * Public handle on the root view, so callers can reach the layout as a field as well as through
    * getRoot.
    */
   public final ConstraintLayout container;

   /**
    * Only bind calls this, and only after every lookup has returned non-null, so no field of a
    * binding is ever null.
    */
   private PlayerControlsBinding(ConstraintLayout rootLayout, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton, ImageButton fourthButton, ImageButton fifthButton, ImageButton sixthButton, ImageView firstImage, ImageView secondImage, ImageView thirdImage, SeekBar firstSeekBar, SeekBar secondSeekBar, SeekBar thirdSeekBar, ImageButton seventhButton, ImageButton eighthButton, ImageButton ninthButton, ConstraintLayout container) {
      this.rootLayout = rootLayout;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.fifthButton = fifthButton;
      this.sixthButton = sixthButton;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.firstSeekBar = firstSeekBar;
      this.secondSeekBar = secondSeekBar;
      this.thirdSeekBar = thirdSeekBar;
      this.seventhButton = seventhButton;
      this.eighthButton = eighthButton;
      this.ninthButton = ninthButton;
      this.container = container;
   }

   /**
    * Looks up each child id under view, going from firstButton to ninthButton in the nested order
    * below and stopping at the first id that finds nothing. Each result is cast to its field's
    * widget type, so an id that belongs to a different widget class throws ClassCastException
    * rather than the missing-view error. The view passed in must itself be a ConstraintLayout,
    * because it is cast to one as the root after all lookups succeed.
    */
   public static PlayerControlsBinding bind(View view) {
      // The id of the last lookup is kept so that a missing view can be named in the error.
      int id = FileTypeButtonIds.firstButton;
      ImageButton firstButton = (ImageButton)ViewBindings.findChildViewById(view, id);
      if (firstButton != null) {
         id = FileTypeButtonIds.secondButton;
         ImageButton secondButton = (ImageButton)ViewBindings.findChildViewById(view, id);
         if (secondButton != null) {
            id = FileTypeButtonIds.thirdButton;
            ImageButton thirdButton = (ImageButton)ViewBindings.findChildViewById(view, id);
            if (thirdButton != null) {
               id = FileTypeButtonIds.fourthButton;
               ImageButton fourthButton = (ImageButton)ViewBindings.findChildViewById(view, id);
               if (fourthButton != null) {
                  id = FileTypeButtonIds.fifthButton;
                  ImageButton fifthButton = (ImageButton)ViewBindings.findChildViewById(view, id);
                  if (fifthButton != null) {
                     id = FileTypeButtonIds.sixthButton;
                     ImageButton sixthButton = (ImageButton)ViewBindings.findChildViewById(view, id);
                     if (sixthButton != null) {
                        id = FileTypeButtonIds.firstImage;
                        ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (firstImage != null) {
                           id = FileTypeButtonIds.secondImage;
                           ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, id);
                           if (secondImage != null) {
                              id = FileTypeButtonIds.thirdImage;
                              ImageView thirdImage = (ImageView)ViewBindings.findChildViewById(view, id);
                              if (thirdImage != null) {
                                 id = FileTypeButtonIds.firstSeekBar;
                                 SeekBar firstSeekBar = (SeekBar)ViewBindings.findChildViewById(view, id);
                                 if (firstSeekBar != null) {
                                    id = FileTypeButtonIds.secondSeekBar;
                                    SeekBar secondSeekBar = (SeekBar)ViewBindings.findChildViewById(view, id);
                                    if (secondSeekBar != null) {
                                       id = FileTypeButtonIds.thirdSeekBar;
                                       SeekBar thirdSeekBar = (SeekBar)ViewBindings.findChildViewById(view, id);
                                       if (thirdSeekBar != null) {
                                          id = FileTypeButtonIds.seventhButton;
                                          ImageButton seventhButton = (ImageButton)ViewBindings.findChildViewById(view, id);
                                          if (seventhButton != null) {
                                             id = FileTypeButtonIds.eighthButton;
                                             ImageButton eighthButton = (ImageButton)ViewBindings.findChildViewById(view, id);
                                             if (eighthButton != null) {
                                                id = FileTypeButtonIds.ninthButton;
                                                ImageButton ninthButton = (ImageButton)ViewBindings.findChildViewById(view, id);
                                                if (ninthButton != null) {
                                                   // Reached only when all fifteen lookups succeed; the
                                                   // root is cast once for container and again for
                                                   // rootLayout, so both fields hold the same object.
                                                   ConstraintLayout container = (ConstraintLayout)view;
                                                   return new PlayerControlsBinding((ConstraintLayout)view, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, firstImage, secondImage, thirdImage, firstSeekBar, secondSeekBar, thirdSeekBar, seventhButton, eighthButton, ninthButton, container);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Control falls through to here as soon as any lookup returns null, and id still holds that
      // lookup's id. For example, if the six buttons are found but firstImage is absent, the
      // message names the firstImage resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
    * non-null because the root is added to it directly.
    */
   public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false returns the layout's own root rather than parent, which
      // is the view bind expects; parent, when non-null, still supplies the layout parameters.
      View root = inflater.inflate(LayoutIds.playerControls, parent, false);
      if (attachToParent) {
         // The root is attached before binding, so if bind then throws for a missing child, parent
         // has already gained the view.
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
